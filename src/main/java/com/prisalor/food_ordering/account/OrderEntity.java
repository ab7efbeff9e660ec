/*
 * Holds one order's title, description, delivery date and price as ready-made text, along with the
 * row colour inherited from ColoredEntity.
 */
package com.prisalor.food_ordering.account;

import com.prisalor.common.entities.ColoredEntity;

/**
 * The class represents an order.
 */
public class OrderEntity extends ColoredEntity {
    private String title;
    private String description;
    /**
     * Both values are kept as text and shown as given, so no date or number parsing happens here.
     */
    private String deliveryDate;
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(final String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(final String price) {
        this.price = price;
    }
}
