/*
 * Supplies rows for a list-style view from a list of icon-and-title actions. Each row is inflated
 * from one layout, or reused when the widget hands back an old row, then filled with the action's
 * icon and localized title.
 */
package app.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrelor.im.R;

import java.util.List;

import app.ui.action.ContainerAction;
import app.ui.action.IconTitleAction;

public class MessageActionsAdapter extends BaseAdapter {
    private Context context;

    private List<IconTitleAction> actions;

    public MessageActionsAdapter(Context context, List<IconTitleAction> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        return this.actions.size();
    }

    @Override
    public Object getItem(int i) {
        return this.actions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an id matches an action only while the list
        // keeps its order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row already has the right layout, so inflation happens only when no row is
        // passed in.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.im_item_msg_actions,null);
        }
        ContainerAction action = actions.get(i);
        View imageView = view.findViewById(R.id.imageView);
        // The icon resource goes on the row view's background rather than being set as image
        // content.
        imageView.setBackgroundResource(((IconTitleAction)action).getIconRes());
        TextView textView = view.findViewById(R.id.textView);
        // The title is stored as a string resource id and resolved through the adapter's context
        // each time the row is bound.
        textView.setText(context.getString(((IconTitleAction)action).getTitleRes()));
        return view;
    }
}
