package com.nortera.events.common;

import com.torveren.common.JSONFieldCompare;

import java.util.ArrayList;
import java.util.Collections;

import net.minidev.json.JSONObject;

/**
 * Sort items in elementName by the sortField field.
 * The sortField field should be a JSON field name.
 */
public abstract class SortedEventSimpleListActivity extends EventSimpleListActivity {
  protected String sortField = "name";
  
  @Override
  public ArrayList<JSONObject> getData() {
    ArrayList<JSONObject> info = super.getData();
    // Sorts the list from the superclass in place. Subclasses change sortField to sort by another
    // key.
    Collections.sort(info, new JSONFieldCompare(sortField));
    return info;
  }
}
