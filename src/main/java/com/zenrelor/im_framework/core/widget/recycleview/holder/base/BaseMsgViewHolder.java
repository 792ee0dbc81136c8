/*
 * Base of every chat message row. The row view (the shared parent layout) gets, once, a time
 * line, the avatars on both sides, a name line, the content frame with the subclass's own layout
 * (getContentResId, then inflateContentView), a progress spinner and a resend button. Each bind
 * (convert) fills these from the message: time only where the adapter shows it, avatar and name
 * by direction, sending / failed state, then bindContentView. Middle items (tips, cards) hide
 * avatars and name and are centred. Taps go to onItemClick, long presses and resend taps to the
 * MsgAdapter's ActionListener.
 */
package com.zenrelor.im_framework.core.widget.recycleview.holder.base;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zenrelor.im_framework.core.cache.NimUserInfoCache;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.MsgAdapter;

/**
 * One instance stays with one row view, since the adapter keeps a row holder per ViewHolder; the
 * fields below therefore describe that row's views and the message bound last.
 */
public abstract class BaseMsgViewHolder extends BaseRecyclerHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {

    protected View view;
    protected Context context;
    /**
     * Refreshed on every convert; the click and long-click listeners made once in buildRow read it
     * when tapped, so they act on the message bound now, not on the one bound when the row was
     * built.
     */
    protected IMMessage message;
    protected BaseViewHolder holder;
    protected int position;
    protected boolean isScrolling;

    protected TextView timeTextView;
    protected TextView nameTextView;
    protected ImageView avatarLeft;
    protected ImageView avatarRight;
    protected LinearLayout bodyLayout;
    protected FrameLayout contentContainer;
    protected ProgressBar progressBar;
    protected ImageView alertButton;
    protected TextView readReceiptLabel;

    /**
     * Guards buildRow so the shared views are added to the row view only on its first bind;
     * building again would add a second set of views to the same row.
     */
    private boolean built;

    protected final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            MsgAdapter.ActionListener listener = getMsgAdapter().getActionListener();
            // Returns true, consuming the long press, only when an ActionListener exists and
            // handles it; the listener gets the pressed content frame and the whole row view.
            return listener != null && listener.onItemLongClick(v, view, message);
        }
    };

    /**
     * Subclasses keep a constructor with just this one parameter: the adapter builds row holders
     * by reflection, picking a one-argument constructor whose parameter type accepts the adapter.
     */
    public BaseMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** Layout of the message content, inflated into the content frame. */
    protected abstract int getContentResId();

    /** Looks up the content views, once per row view. */
    protected abstract void inflateContentView();

    /** Fills the content views from {@link #message}, on every bind. */
    protected abstract void bindContentView();

    /**
     * When false, neither avatar is shown or loaded, whatever the direction.
     */
    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isShowBubble() {
        return true;
    }

    /**
     * True hides both avatars, the name and the read receipt, and centres the message column.
     */
    protected boolean isMiddleItem() {
        return false;
    }

    /**
     * When false, a failed message shows no resend button.
     */
    protected boolean isShowFailedBtn() {
        return true;
    }

    protected void onItemClick() {
    }

    /** Called on every bind before the content is bound. */
    protected void bindHolder(BaseViewHolder holder) {
    }

    public boolean isReceivedMessage() {
        // With no message bound yet this is false, so the row is treated as sent.
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        // The adapter must be a MsgAdapter; any other adapter makes this cast throw
        // ClassCastException.
        return (MsgAdapter) getAdapter();
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(int id) {
        // Searches the current row view, so it is usable only after convert has set view; the
        // caller's target type decides V, and a wrong type fails with ClassCastException where the
        // result is assigned.
        return (V) view.findViewById(id);
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        this.holder = holder;
        this.view = holder.itemView;
        this.context = view.getContext();
        this.message = data;
        this.position = position;
        this.isScrolling = isScrolling;
        if (!built) {
            // The row is built on the first bind because the row view and its context are known
            // only here.
            buildRow();
            built = true;
        }
        // The shared parts are filled before bindContentView so a subclass can read them;
        // MsgViewHolderThumbBase.refreshStatus, for one, reads the spinner visibility that
        // setStatus has just set.
        bindHolder(holder);
        setTime();
        setHeadAndName();
        setStatus();
        setReadReceipt();
        bindContentView();
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: at density 2.0, 12 dp gives 24 pixels, and at 2.75,
        // 6 dp gives 16.5, kept as 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private void buildRow() {
        ViewGroup root = (ViewGroup) view;
        // A vertical root stacks the time line, the message row and the read receipt; other root
        // types keep their own arrangement.
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setOrientation(LinearLayout.VERTICAL);
        }
        root.setPadding(dp(12), dp(6), dp(12), dp(6));

        timeTextView = new TextView(context);
        timeTextView.setGravity(Gravity.CENTER);
        timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        root.addView(timeTextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Message row, left to right: left avatar, column (name above body), right avatar; the
        // body holds the resend button, the spinner and the content frame.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        avatarLeft = new ImageView(context);
        avatarRight = new ImageView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        nameTextView = new TextView(context);
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout.setGravity(Gravity.CENTER_VERTICAL);
        alertButton = new ImageView(context);
        alertButton.setImageResource(android.R.drawable.ic_dialog_alert);
        progressBar = new ProgressBar(context);
        contentContainer = new FrameLayout(context);
        bodyLayout.addView(alertButton, new LinearLayout.LayoutParams(dp(20), dp(20)));
        bodyLayout.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        bodyLayout.addView(contentContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(nameTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(bodyLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        row.addView(avatarLeft, avatarParams);
        // Width 0 with weight 1 gives the column all the space the avatars leave, so a hidden
        // (GONE) avatar hands its 40 dp to the column.
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        columnParams.leftMargin = dp(8);
        columnParams.rightMargin = dp(8);
        row.addView(column, columnParams);
        row.addView(avatarRight, new LinearLayout.LayoutParams(dp(40), dp(40)));
        root.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        readReceiptLabel = new TextView(context);
        readReceiptLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        readReceiptLabel.setGravity(Gravity.END);
        root.addView(readReceiptLabel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Attached straight into the content frame; this must come before inflateContentView so
        // the subclass's lookups find the content views.
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        contentContainer.setOnLongClickListener(longClickListener);
        // The resend button reports the message bound at tap time; with no ActionListener the tap
        // does nothing.
        alertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgAdapter.ActionListener listener = getMsgAdapter().getActionListener();
                if (listener != null) {
                    listener.onResendClick(message);
                }
            }
        });
        // column gravity follows the direction, set on each bind
        bodyLayout.setTag(column);
        inflateContentView();
    }

    private void setTime() {
        // The adapter decides which messages carry a time line; message.getTime() is in
        // milliseconds and is shown in the device's time zone as year-month-day with 24-hour hours
        // and minutes.
        if (getMsgAdapter().isShown(message)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    private void setHeadAndName() {
        // The column was stored as the body's tag in buildRow.
        LinearLayout column = (LinearLayout) bodyLayout.getTag();
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        // At most one avatar shows: the left one for received messages, the right one for sent
        // ones, and none for middle items or when isShowHeadImage is false.
        avatarLeft.setVisibility(!middle && isShowHeadImage() && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(!middle && isShowHeadImage() && !received ? View.VISIBLE : View.GONE);
        column.setGravity(middle ? Gravity.CENTER_HORIZONTAL : (received ? Gravity.START : Gravity.END));
        if (!middle && isShowHeadImage()) {
            ImageView avatar = received ? avatarLeft : avatarRight;
            NimUserInfo info = NimUserInfoCache.getInstance().getUserInfo(message.getFromAccount());
            String url = info == null ? null : info.getAvatar();
            // With no cached user or no avatar URL, any pending Glide load on this reused view is
            // cleared first, so an earlier message's avatar cannot arrive later and replace the
            // default icon.
            if (TextUtils.isEmpty(url)) {
                Glide.with(avatar).clear(avatar);
                avatar.setImageResource(android.R.drawable.sym_def_app_icon);
            } else {
                Glide.with(avatar).load(url).circleCrop().into(avatar);
            }
        }
        // The sender's name shows only on received messages in team sessions.
        boolean showName = !middle && received && message.getSessionType() == SessionTypeEnum.Team;
        nameTextView.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            nameTextView.setText(NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount()));
        }
        // content sits next to the spinner / resend button: on its right for sent messages
        bodyLayout.removeView(contentContainer);
        // Removing first is needed because addView rejects a view that already has a parent; for
        // received messages index 0 puts the content before the button and spinner.
        bodyLayout.addView(contentContainer, received ? 0 : bodyLayout.getChildCount());
    }

    private void setStatus() {
        MsgStatusEnum status = message.getStatus();
        boolean sending = status == MsgStatusEnum.sending;
        boolean failed = status == MsgStatusEnum.fail;
        // Any status other than sending or fail, such as success, hides both the spinner and the
        // resend button.
        progressBar.setVisibility(sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(failed && isShowFailedBtn() ? View.VISIBLE : View.GONE);
    }

    private void setReadReceipt() {
        // The receipt shows only under sent, non-middle messages of one-to-one sessions that the
        // adapter reports as read.
        boolean show = !isReceivedMessage() && !isMiddleItem()
                && message.getSessionType() == SessionTypeEnum.P2P
                && getMsgAdapter().isReadUpTo(message);
        readReceiptLabel.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            readReceiptLabel.setText("\u2713\u2713");
        }
    }
}
