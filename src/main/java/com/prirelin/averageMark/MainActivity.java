/*
 * Collects integer marks from number buttons, shows them as running text and computes their mean.
 * The marks list drives the math while currentSet mirrors it as display text. cleanMarkSet flags a
 * finished set, so the next digit starts a new one while the list still holds the old marks for
 * editing. Finished sets go into a history list that is sent newest first to HistoryActivity, and
 * the line picked there is parsed back into marks.
 */
package com.prirelin.averageMark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends Activity {
    private final int MIN_LINES_COUNT_TO_SCROLL = 3;
    private final int historyRequestCode = 1;
    public static final String HISTORY_ARRAY = "HISTORY_ARRAY";
    public static final String HISTORY_ITEM = "Item";
    private final String numberSeparator = "  ";

    private TextView output;
    private ArrayList<String> historyList;
    private ArrayList<Integer> marks;
    private StringBuilder currentSet;
    /**
     * True after a result is shown: currentSet is already empty, but marks still holds the
     * finished set until the next digit or delete.
     */
    private Boolean cleanMarkSet = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        View rootView = findViewById(android.R.id.content);
        FontUtil.applyCustomFontToAll((ViewGroup) rootView, FontUtil.getRobotoLight(this));
        output = findViewById(R.id.output);
        output.setTypeface(FontUtil.getRobotoRegular(this));
        currentSet = new StringBuilder();
        historyList = new ArrayList<String>();
        marks = new ArrayList<Integer>();
    }

    /**
     * Button click handler: the mark is read from the button's own label, so each number button
     * must show an integer.
     */
    public void addNewNumber(View view) {
        // A new set starts after a result; currentSet was already emptied in countResult, so only
        // the list needs clearing.
        if (cleanMarkSet) {
            marks.clear();
            cleanMarkSet = false;
        }
        Button btn = (Button) view;
        int number = Integer.parseInt(btn.getText().toString());
        marks.add(number);
        currentSet.append(number).append(numberSeparator);
        output.setText(currentSet.toString());
        scrollDown();
    }

    public void removeLastNumber(View view) {
        // Deleting right after a result discards the whole finished set, not just one mark.
        if (cleanMarkSet) {
            marks.clear();
            cleanMarkSet = false;
            output.setText("0");
        } else if (marks.size() > 0) {
            marks.remove(marks.size() - 1);
            if (marks.size() > 0) {
                updateCurrentSetFromMarksList();
            } else {
                currentSet.setLength(0);
                output.setText("0");
            }
        }
    }

    public void countResult(View view) {
        // At least one mark is required, so countResult never divides by zero, and repeat presses
        // on a finished set are ignored.
        if (marks.size() > 0 && !cleanMarkSet) {
            float result = countResult();
            // History entry format, e.g. marks 5 and 4 give "5  4  = 4.5"; parseMarksFromString
            // depends on the '=' here.
            historyList.add(currentSet.toString() + "= " + result);
            currentSet.append("\n  = ").append(result);
            output.setText(currentSet);
            scrollDown();
            currentSet.setLength(0);
            cleanMarkSet = true;
        }
    }

    /* Если есть готовый результат, то его можно отредактировать */
    public void editFinalizedSet(View view) {
        // Works only while a finished set is shown; marks still holds that set, so the text is
        // rebuilt and new digits append to it.
        if (marks.size() != 0 && cleanMarkSet) {
            Toast.makeText(this, R.string.edit, Toast.LENGTH_SHORT).show();
            updateCurrentSetFromMarksList();
            cleanMarkSet = false;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.history:
                Intent historyIntent = new Intent(this, HistoryActivity.class);
                historyIntent.putExtra(HISTORY_ARRAY, historyToArray());
                startActivityForResult(historyIntent, historyRequestCode);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == historyRequestCode) {
            // Data is null when the history screen is left without picking an entry, and then the
            // current set stays as it is.
            if (data != null) {
                String item = data.getStringExtra(HISTORY_ITEM);
                parseMarksFromString(item);
                updateCurrentSetFromMarksList();
                cleanMarkSet = false;
            }
        }
    }

    private void parseMarksFromString(String item) {
        // Only the text before '=' is parsed; splitting "5  4  " on runs of whitespace yields "5"
        // and "4", because split drops trailing empty strings.
        String subItem = item.substring(0, item.indexOf('='));
        String[] markArray = subItem.split("\\s+");
        marks.clear();
        for (String mark : markArray) {
            try {
                marks.add(Integer.valueOf(mark));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "err", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /* scrolls down if lines count > MIN_LINES_COUNT_TO_SCROLL */
    private void scrollDown() {
        if (output.getLineCount() > MIN_LINES_COUNT_TO_SCROLL) {
            final ScrollView scrollview = findViewById(R.id.scrollView);
            // The scroll is posted so it runs after the new text has been laid out.
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Copies history in reverse, so entries [a, b, c] become [c, b, a] and the latest set is
     * listed first.
     */
    private String[] historyToArray() {
        int count = historyList.size();
        String[] result = new String[count];

        for (int i = 0; i < count; i++) {
            result[i] = historyList.get(count - i - 1);
        }

        return result;
    }

    private void updateCurrentSetFromMarksList() {
        currentSet.setLength(0);
        for (int n : marks) {
            currentSet.append(n).append(numberSeparator);
        }
        output.setText(currentSet);
    }


    /**
     * Sums as float and divides by the count, e.g. 5, 4, 4 gives 13 / 3 ≈ 4.33; callers make sure
     * the list is not empty.
     */
    private float countResult() {
        float result = 0;
        for (int n : marks) {
            result += n;
        }
        return result / marks.size();
    }
}
