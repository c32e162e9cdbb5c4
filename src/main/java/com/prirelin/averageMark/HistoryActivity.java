/*
 * Shows the history strings passed in the launching intent as a plain list, then returns the
 * tapped entry to the caller as its result and closes. The array is kept in a field because the
 * click position, which matches the adapter built from that same array, indexes straight into it.
 */
package com.prirelin.averageMark;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class HistoryActivity extends ListActivity {
    private String[] historyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        Intent intent = getIntent();
        historyList = intent.getStringArrayExtra(MainActivity.HISTORY_ARRAY);

        View rootView = findViewById(android.R.id.content);
        FontUtil.applyCustomFontToAll((ViewGroup) rootView, FontUtil.getRobotoLight(this));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, historyList);
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent output = new Intent();
        output.putExtra(MainActivity.HISTORY_ITEM, historyList[position]);
        setResult(RESULT_OK, output);
        finish();
    }
}
