package com.nornelix.mobi3.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Filters whatever adapter the list holds by the search text, as it is typed.
 */
class SearchWatcher implements TextWatcher {

    private final RecyclerView list;

    SearchWatcher(RecyclerView list) {
        this.list = list;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((Filterable) list.getAdapter()).getFilter().filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
