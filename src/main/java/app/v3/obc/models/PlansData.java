/*
 * Immutable value for one plan: every field is set once in the constructor. Only the type, title,
 * description and price have getters, and PlansRecyclerAdapter reads title, description and price
 * to draw a row.
 */
package app.v3.obc.models;

/**
 * One subscription plan from the plans list.
 */
public class PlansData {
    private final String _id;
    private final String ticketType;
    private final String ticketTitle;
    private final String ticketDesc;
    /**
     * Whole units as an int; PlansRecyclerAdapter formats it into the row's price text.
     */
    private final int price;
    private final int hours;
    private final boolean status;
    private final int __v;

    public PlansData(String _id, String ticketType, String ticketTitle, String ticketDesc,
                     int price, int hours, boolean status, int __v) {
        this._id = _id;
        this.ticketType = ticketType;
        this.ticketTitle = ticketTitle;
        this.ticketDesc = ticketDesc;
        this.price = price;
        this.hours = hours;
        this.status = status;
        this.__v = __v;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public String getTicketDesc() {
        return ticketDesc;
    }

    public int getPrice() {
        return price;
    }
}
