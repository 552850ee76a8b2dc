/*
 * Shows the stories of one category as titled rows with a background image taken from the assets,
 * and opens ReaderActivity with the tapped Story as an extra. The search filter and the list
 * handling work the same way as in the category adapter. searchData is the caller's list and is
 * refilled in place, while data is a snapshot taken at construction that every query filters. A
 * tap also increments the global Utils.story_read_count.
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
import com.nornelix.mobi3.activity.ReaderActivity;
import com.nornelix.mobi3.helper.Utils;
import com.nornelix.mobi3.model.Story;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StoriesListAdapter extends RecyclerView.Adapter<StoriesListAdapter.ViewHolder> implements Filterable {

    private Activity context;
    /**
     * This field holds the last tapped story, so the click handler can pass it to gotoReader.
     */
    private Story _story;

    private ArrayList<Story> searchData;

    /**
     * This snapshot from construction is the source for every filter pass; later edits to the
     * caller's list don't reach it.
     */
    private ArrayList<Story> data;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView background;

        public ViewHolder(View v) {
            super(v);
            title = itemView.findViewById(R.id.titleTv);
            background = itemView.findViewById(R.id.bgImage);
        }
    }

    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Story> filteredList = new ArrayList<>();
            // A null or empty query brings back the full story list.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(data);
            } else {
                // Matching is a case-insensitive substring test on the trimmed query against the
                // title only.
                String pattern = constraint.toString().toLowerCase().trim();
                for (Story item : data) {
                    if (item.getTitle().toLowerCase().contains(pattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shared list is refilled in place, so the caller's list also shows the filtered
            // result.
            searchData.clear();
            searchData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public StoriesListAdapter(Activity context, ArrayList<Story> data) {
        this.context = context;
        this.searchData = data;
        this.data = new ArrayList<>(data);
        setHasStableIds(true);
    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Story story = searchData.get(position);
        holder.title.setText(story.getTitle());

        AssetManager am = context.getAssets();
        // The path is STORY_IMAGES_FOLDER + trimmed image name + ".jpg"; for example "cat" gives
        // "story_images/cat.jpg". If the asset is missing, the background is left as it is.
        try (InputStream inputStream = am.open(Utils.STORY_IMAGES_FOLDER + story.getImage().trim() + Utils.STORY_IMAGES_FORMAT)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            holder.background.setImageBitmap(bitmap);
        } catch (IOException e) {

        }

        holder.itemView.setOnClickListener(v -> {
            // The counter goes up before the reader opens; Utils also defines
            // interstitial_count_after_story next to it.
            Utils.story_read_count++;
            // _story must be set before gotoReader runs, because gotoReader reads the field rather
            // than taking a parameter.
            _story = story;
            gotoReader();
        });

    }

    private void gotoReader() {
        Intent intent = new Intent(context, ReaderActivity.class);
        // Story must be Serializable or Parcelable for this putExtra to compile.
        intent.putExtra(Utils.STORY, _story);
        context.startActivity(intent);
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
        // Each position gets a distinct view type, so holders are only reused for the same
        // position.
        return position;
    }
}
