/*
 * Shows floor plans whose labels and asset file addresses come from two parallel string-array
 * resources. Tapping a label opens the shared asset viewer, with that label as the title and the
 * matching file. The class also sets the layout, list id and Locations element name used by its
 * sorted parent list. Its own click handler does nothing, so only the floor plan list's listener
 * reacts to taps.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torveren.common.AssetViewerActivity;

public class FloorPlansActivity extends SortedEventSimpleListActivity {
  public FloorPlansActivity() {
    layout = R.layout.floor_plans;
    listViewId = R.id.location_list;
    elementName = "Locations";
  }

  protected String[] files = new String[]{
      "file:///android_asset/CR10047v2_MCOSR_Main_Floorplan.html",
      "file:///android_asset/CR10047v2_MCOSR_2ndFloorplan.html",
      "file:///android_asset/CR10047v2_MCOSR_OceansBallroom_Floorplan.html",
      "file:///android_asset/ballroom14.html"
  };

  protected String[] names = new String[]{
      "Main Floor",
      "Second Floor",
      "Oceans Ballroom",
      "Oceans Ballroom 1-4"
  };
  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle("Locations");
    
    // Read file and name information from the list of resources
    Resources res = getResources();
    // These resources replace the built-in defaults. Both arrays must have the same length and
    // order, because one row position indexes both of them.
    files = res.getStringArray(R.array.floor_plan_files);
    names = res.getStringArray(R.array.floor_plan_names);

    ListView flist = (ListView) findViewById(R.id.floor_plan_list);
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
        R.layout.simple_list, android.R.id.text1, names);
    flist.setAdapter(adapter);
    flist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
        Intent intent = new Intent(FloorPlansActivity.this, AssetViewerActivity.class);
        intent.putExtra("title", names[pos]);
        intent.putExtra("file", files[pos]);
        startActivity(intent);
      }
    });
  }
  
  public void handleClick(AdapterView<?> a, View v, int position, long id) {
  }
}
