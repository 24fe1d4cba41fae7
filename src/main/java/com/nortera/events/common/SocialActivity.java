/*
 * Fetches a tweet search response from a URL held in string resources and shows its statuses array
 * in a list. Each row shows the text, an @ screen name and a larger profile image. The request is
 * asynchronous, and until an adapter is set the loading view acts as the list's empty view. A
 * failed request or parse error only writes a log entry, so the loading view stays. An options
 * menu item opens a tweet compose page in the browser, prefilled with a hashtag from resources.
 */
package com.nortera.events.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torveren.common.BaseListActivity;
import com.github.ignition.support.images.remote.RemoteImageLoader;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialActivity extends BaseListActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.social);
    setTitle("Social");

    ListView listView = (ListView) findViewById(android.R.id.list);
    // The loading view appears while the list has no items, which covers the time before the
    // response arrives.
    listView.setEmptyView(findViewById(R.id.loading));

    String url = getResources().getString(R.string.social_tweet_url);
    AsyncHttpClient client = new AsyncHttpClient();
    client.get(url, new AsyncHttpResponseHandler() {
      @Override
      public void onSuccess(String response) {
        try {
          Log.d("SocialActivity", "a" + response);
          // The response must be a JSON object with a statuses array; any other shape throws and
          // is only logged.
          JSONObject res = new JSONObject(response);
          JSONArray tweets = res.getJSONArray("statuses");
          updateList(tweets);
        } catch (Exception e) {
          Log.e("GetSocialActivity", "JSON Parse error: " + e);
        }
      }
      @Override
      public void onFailure(Throwable e, String response) {
        Log.e("GetSocialActivity", "Error in fetching http response: " + e);
      }
    });
  }

  public void tweet() {
    String hashtag = getResources().getString(R.string.social_hashtag);
    String tweetUrl = "http://twitter.com/intent/tweet?hashtags=" + hashtag;
    Uri uri = Uri.parse(tweetUrl);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  /**
   * Each call sets a new adapter over the given array, so the list shows exactly that array.
   */
  public void updateList(JSONArray tweets) {
    ListView list = (ListView) findViewById(android.R.id.list);
    TweetAdapter adapter = new TweetAdapter(this, tweets);
    list.setAdapter(adapter);
  }

  @Override
  public void handleClick(AdapterView<?> a, View v, int position, long id) {
    // Nothing for now.
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.social, menu);
    return super.onCreateOptionsMenu(menu);
  }
	
  @Override
  public boolean onOptionsItemSelected(MenuItem menuitem) {
    // Only the tweet item is handled here; every other item goes to the base class.
    boolean handled = false;
    if (menuitem.getItemId() == R.id.tweet) {
      tweet();
      handled = true;
    }
    else {
      handled = super.onOptionsItemSelected(menuitem);
    }
    return handled;
  }

  private class TweetAdapter extends BaseAdapter {

    private Activity context;
    private JSONArray tweets;

    public TweetAdapter(Activity ctx, JSONArray _tweets) {
      context = ctx;
      tweets = _tweets;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View rowView = convertView;
      // A recycled row already carries its holder as its tag, so inflation and view lookup happen
      // only for new rows.
      if (rowView == null) {
        LayoutInflater inflater = context.getLayoutInflater();
        rowView = inflater.inflate(R.layout.tweet_row, null);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.text = (TextView) rowView.findViewById(R.id.text1);
        viewHolder.username = (TextView) rowView.findViewById(R.id.textView1);
        viewHolder.image = (ImageView) rowView.findViewById(R.id.image1);
        rowView.setTag(viewHolder);
      }

      ViewHolder holder = (ViewHolder) rowView.getTag();
      try {
        // A bad index yields an empty object. Its missing text key throws, which is logged and
        // leaves the row's previous contents in place.
        JSONObject item = getItem(position);
        holder.text.setText(item.get("text").toString());
        holder.username.setText("@" + item.getJSONObject("user").get("screen_name").toString());
        
        // The image address is switched to the larger size variant, so a name ending _normal.png
        // becomes _bigger.png.
        String profileImageUrl = item.getJSONObject("user").get("profile_image_url").toString().replace("_normal", "_bigger").trim();
        RemoteImageLoader loader = new RemoteImageLoader(context);
        loader.loadImage(profileImageUrl, holder.image);
        
      } catch (Exception e) {
        Log.e("TweetAdapter", "Error setting row: " + e);
      }

      return rowView;
    }

    @Override
    public int getCount() {
      return tweets.length();
    }

    @Override
    public long getItemId(int position) {
      // Row ids are positions, so a click's id equals its index in the array.
      return position;
    }

    @Override
    public JSONObject getItem(int position) {
      JSONObject jsonObject;      
      try {
        jsonObject = tweets.getJSONObject(position);
      } catch (Exception e) {
        jsonObject = new JSONObject();
      }
      return jsonObject;
    }

    /**
     * Holds the three row views so getView need not look them up again when a row is reused.
     */
    class ViewHolder {
      public TextView username;
      public TextView text;
      public ImageView image;
    }
  }
}
