/* Stand-in for the Highlight guide library 1.x (zhy.com.highlight, not served here): the callbacks a HighLight reports to. */
package zhy.com.highlight.interfaces;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

public interface HighLightInterface {
    interface OnShowCallback {
        void onShow(HightLightView hightLightView);
    }

    interface OnRemoveCallback {
        void onRemove();
    }

    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }

    interface OnClickCallback {
        void onClick();
    }
}
