/*
 * Shows a transparent popup listing two option strings from resources in a RecyclerView, with a
 * marker on the selected row. A tap travels from the inner OptionAdapter's click handler to the
 * popup's own listener, carrying the tapped position. setSelectedPosition presets the marker, and
 * getOption maps a position back to its text. The adapter inflates rows with the popup's context
 * field.
 */
package picker.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelor.imagepicker.R;

import java.util.Arrays;
import java.util.List;

public class ImagePickerPopup extends PopupWindow {

    private OptionAdapter adapter;
    private List<String> options;
    private OnItemClickListener listener;

    public ImagePickerPopup(Context context) {
        super(context);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the window are allowed to reach it, so a tap outside the popup dismisses
        // it.
        setOutsideTouchable(true);
        // Must be set before any rows are created, because onCreateViewHolder reads this field.
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_image_visiable_type, null);
        setContentView(contentView);
        RecyclerView rcvOption = contentView.findViewById(R.id.rcv_option);
        rcvOption.setLayoutManager(new LinearLayoutManager(context));
        // This order fixes the positions: 0 is the first string and 1 the second. Positions passed
        // to listeners and to getOption follow this order.
        options = Arrays.asList(context.getResources().getString(R.string.im_chat_album_always), context.getResources().getString(R.string.im_chat_album_once));
        adapter = new OptionAdapter(options);
        rcvOption.setAdapter(adapter);
        // The adapter's listener only forwards to the popup's field. A listener set on the popup
        // after construction therefore still receives taps, and with none set a tap only moves the
        // marker.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setSelectedPosition(int position) {
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }

    public String getOption(int position) {
        if (options == null) return "";
        // Position must be 0 or 1; any other value throws IndexOutOfBoundsException. The
        // empty-string branch runs only when options is null, which never happens after
        // construction.
        return options.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Set in the constructor and read by OptionAdapter to inflate rows.
     */
    private Context context;

    private class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        private List<String> options;

        /**
         * Starts at 0, so the first option is marked until a tap or setSelectedPosition changes
         * it.
         */
        private int selectedPosition = 0;

        public OptionAdapter(List<String> options) {
            this.options = options;
        }

        private OnItemClickListener listener;

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int i) {
            holder.titleView.setText(options.get(i));
            if (i == selectedPosition) {
                holder.statusView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space in the layout, so rows do not shift when the
                // selection moves.
                holder.statusView.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at click time instead of the index it
                    // was bound with.
                    selectedPosition = holder.getLayoutPosition();
                    // Rebinds every row so the old marker hides and the new one shows, then
                    // reports the position. Example: tapping row 1 while row 0 is marked moves the
                    // marker and passes 1 on.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemClick(selectedPosition);
                    }
                }
            });
        }

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // Inflated with no parent, so the row root's layout parameters from XML are not
            // applied.
            View rawView = LayoutInflater.from(context).inflate(R.layout.item_image_visable_type, null);
            OptionViewHolder holder = new OptionViewHolder(rawView);
            return holder;
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public void setSelectedPosition(int position) {
            // Only stores the index; the marker moves when rows are next bound.
            selectedPosition = position;
        }
    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView statusView;

        public OptionViewHolder(View rawView) {
            super(rawView);
            // The title and marker views are looked up once per holder and reused on every bind.
            titleView = rawView.findViewById(R.id.tv_always);
            statusView = rawView.findViewById(R.id.iv_sel_status);
        }
    }
}
