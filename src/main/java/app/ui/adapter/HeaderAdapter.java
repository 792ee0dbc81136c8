/*
 * Contract for adapters exposing per-position view types and a header count.
 */
package app.ui.adapter;

public interface HeaderAdapter {

    public int getItemViewType(int position);
    public int getHeaderLayoutCount();

}
