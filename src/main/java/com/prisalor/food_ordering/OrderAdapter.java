/*
 * Builds each order row from food_order_item_row, reusing recycled rows and caching their child
 * views in a ViewHolder stored as the row tag.
 */
package com.prisalor.food_ordering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalor.api.UiSettings;
import com.prisalor.common.adapters.AbstractAdapter;
import com.prisalor.food_ordering.account.OrderEntity;
import com.prisalor.layout.R;

import java.util.List;

/**
 * The class represents the orders list adapter.
 */
public class OrderAdapter extends AbstractAdapter<OrderEntity> {

    public OrderAdapter(final Context context, final List<OrderEntity> rowItems, final UiSettings settings) {
        super(context, rowItems, R.layout.food_order_item_row, settings);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        // Only a fresh row is inflated and has its children looked up; a recycled convertView
        // already carries its holder, so the findViewById calls are skipped.
        if (rowView == null) {
            rowView = inflater.inflate(layoutItemResourceId, null);
            holder = new ViewHolder();
            holder.titleView = rowView.findViewById(R.id.title_view);
            holder.descriptionView = rowView.findViewById(R.id.description_view);
            holder.deliveryView = rowView.findViewById(R.id.delivery_view);
            holder.priceView = rowView.findViewById(R.id.price_view);
            holder.imageView = rowView.findViewById(R.id.image_view);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        OrderEntity itemRow = getItem(position);
        // Text is set only for a non-null item. Text color is applied to all four text views only
        // when the item reports that it has one.
        if (itemRow != null) {
            holder.titleView.setText(itemRow.getTitle());
            holder.descriptionView.setText(itemRow.getDescription());
            holder.deliveryView.setText(itemRow.getDeliveryDate());
            holder.priceView.setText(itemRow.getPrice());
            if (itemRow.hasColor()) {
                setTextColorToView(itemRow.getItemTextColor(),
                        holder.titleView, holder.descriptionView, holder.deliveryView, holder.priceView);
            }
        }
        return rowView;
    }

    /**
     * Child view references for one row, kept in the row tag so that a recycled row skips the
     * lookups.
     */
    private static class ViewHolder {
        TextView titleView;
        TextView descriptionView;
        TextView deliveryView;
        TextView priceView;
        ImageView imageView;
    }
}
