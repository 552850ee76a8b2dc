/*
 * Shows the category list in a RecyclerView, loads each row's picture from the app assets, and
 * opens StoriesActivity when a row is tapped, passing the category name as the toolbar title
 * extra. Two lists work together here. searchData is the list the rows are drawn from, and data is
 * a snapshot that every filter pass reads from. The Filter builds its matches in performFiltering.
 * publishResults then refills searchData in place and redraws the whole list.
 */
package com.nornelix.mobi3.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.mobi3.R;
import com.nornelix.mobi3.activity.StoriesActivity;
import com.nornelix.mobi3.helper.Utils;
import com.nornelix.mobi3.model.Category;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> implements Filterable {

    private Activity context;

    /**
     * This is the same list object the caller passed in, so filtering also changes the caller's
     * list contents.
     */
    private ArrayList<Category> searchData;
    /**
     * This copy is taken once in the constructor, so items added to the caller's list later never
     * appear in search results.
     */
    private ArrayList<Category> data;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView category_img;

        public ViewHolder(View v) {
            super(v);
            title = itemView.findViewById(R.id.titleTv);
            category_img = itemView.findViewById(R.id.cat_img);
        }
    }
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Category> filteredList = new ArrayList<>();
            // A null or empty query restores every original item.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(data);
            } else {
                // Matching is a case-insensitive substring test on the trimmed query; for example
                // "  ani " matches a category named "Animals".
                String pattern = constraint.toString().toLowerCase().trim();
                for (Category item : data) {
                    if (item.getCategory().toLowerCase().contains(pattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared and refilled instead of replaced, so the adapter and the caller
            // keep sharing one list.
            searchData.clear();
            searchData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public HomeListAdapter(Activity context, ArrayList<Category> data) {
        this.context = context;
        this.searchData = data;
        this.data = new ArrayList<>(data);
        // With stable ids turned on, getItemId must stay consistent; here it returns the position.
        setHasStableIds(true);
    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Category category = searchData.get(position);
        holder.title.setText(category.getCategory());

        AssetManager am = context.getAssets();
        // The asset path is folder + trimmed image name + extension; for example the image "lion "
        // gives "category_images/lion.png". On IOException the image view is not changed.
        try (InputStream inputStream = am.open(Utils.CATEGORY_IMAGES_FOLDER + category.getImage().trim() + Utils.CATEGORY_IMAGES_FORMAT)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            holder.category_img.setImageBitmap(bitmap);
        } catch (IOException e) {

        }

        // The listener is set again on every bind, so it always holds this row's category.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StoriesActivity.class);
            intent.putExtra(Utils.TOOLBAR_TITLE, category.getCategory());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return searchData.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder across positions.
        return position;
    }
}
