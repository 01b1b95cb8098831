// Stand-in for the unserved com.toptoche.searchablespinner library: a Spinner whose tap opens a
// dialog listing its adapter's items with a search field that filters them; a pick selects it.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getAdapter() != null) {
            showSearchDialog();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        if (getAdapter() == null) return super.performClick();
        showSearchDialog();
        return true;
    }

    private void showSearchDialog() {
        SpinnerAdapter source = getAdapter();
        List<String> all = new ArrayList<>();
        for (int i = 0; i < source.getCount(); i++) all.add(String.valueOf(source.getItem(i)));
        List<Integer> shown = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels);
        EditText search = new EditText(getContext());
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(getContext());
        list.setAdapter(listAdapter);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(search);
        box.addView(list);
        // This stub keeps items whose text contains the typed text anywhere, ignoring case; the
        // library filters through ArrayAdapter's filter, which matches only where the whole label
        // or one of its words starts with the typed text.
        Runnable filter = () -> {
            String q = search.getText().toString().trim().toLowerCase();
            shown.clear();
            labels.clear();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).toLowerCase().contains(q)) {
                    shown.add(i);
                    labels.add(all.get(i));
                }
            }
            listAdapter.notifyDataSetChanged();
        };
        filter.run();
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(box)
                .setNegativeButton(android.R.string.cancel, null).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { filter.run(); }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(shown.get(position));
            dialog.dismiss();
        });
        dialog.show();
    }
}
