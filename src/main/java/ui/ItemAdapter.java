/*
 * Binds a list of Item records to RecyclerView rows inflated from list_item. The list is held as
 * given and read by position on every bind. Each bind sets the row's icon and caption and replaces
 * the row's click handler, so a recycled row always opens the item it now shows. A tap starts
 * WebViewActivity from the context passed at construction.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasator.pmawasyojana.R;
import com.brasator.pmawasyojana.WebViewActivity;

import java.util.List;

/**
 * Shows each item's icon and caption, in list order. A tap opens the item's page in
 * WebViewActivity, which reads the URL from the extra "key" and its title from "ram".
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private final Context context;
    private final List<Item> items;

    public ItemAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click handler below can capture it.
        final Item item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.caption.setText(item.getCaption());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("key", item.getUrl());
                intent.putExtra("ram", item.getCaption());
                // No FLAG_ACTIVITY_NEW_TASK is added, so context must be an Activity for this
                // start to be allowed.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the two views once per row, so binding does not search the row again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView caption;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            caption = view.findViewById(R.id.caption);
        }
    }
}
