/*
 * Shows either a web page or an HTML string with a title inside a bottom sheet, set up through a
 * Builder. build checks the inputs and hands the Builder to the private constructor. show then
 * picks a host from the stored context: a Fragment uses its child fragment manager and a
 * FragmentActivity its support fragment manager, both through CustomBottomSheetDialogFragment,
 * while any other context goes to a plain CustomBottomSheetDialog. Both hosts pass the source,
 * title and full flag to a BottomSheetWebController before bind and start (the fragment from its
 * arguments in onCreate, the dialog in its constructors), and they forward their lifecycle events
 * to it.
 */
package com.zenrelor.common.widget.bottomsheetwebdialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrelor.common.R
import lifecycle.ActivityCallbackAdapter

/**
 * 底部弹窗容器
 */
class CommonBottomSheetWebDialog private constructor(private val builder: Builder) {

    companion object {
        /**
         * Tag used for both fragment manager calls; it is the nested fragment class's simple name,
         * not this class's.
         */
        private val TAG = CustomBottomSheetDialogFragment::class.java.simpleName
    }

    /**
     * Created on first access only, so show builds just the host it uses. A non-blank url wins
     * over content; otherwise content and title are used. build has already rejected a blank title
     * in that case, so the non-null assertions hold for instances made by build.
     */
    private val mDialogFragment: CustomBottomSheetDialogFragment by lazy {
        if (!builder.url.isNullOrBlank()) {
            CustomBottomSheetDialogFragment(builder.url!!)
        } else {
            CustomBottomSheetDialogFragment(
                builder.content!!,
                builder.title!!.toString()
            )
        }.apply {
            setFull(builder.isFull)
        }
    }
    /**
     * Makes the same choice of source as the fragment, for the else branch of show, and casts the
     * stored context to FragmentActivity.
     */
    private val mDialog: CustomBottomSheetDialog by lazy {
        if (!builder.url.isNullOrBlank()) {
            CustomBottomSheetDialog(
                builder.context as FragmentActivity,
                builder.url!!
            )
        } else {
            CustomBottomSheetDialog(
                builder.context as FragmentActivity,
                builder.content!!,
                builder.title!!.toString()
            )
        }.apply {
            setFull(builder.isFull)
        }
    }

    /**
     * Returns this so a call chain can keep the instance after showing it.
     */
    fun show(): CommonBottomSheetWebDialog {
        when (builder.context) {
            is Fragment -> {
                mDialogFragment.show((builder.context as Fragment).childFragmentManager, TAG)
            }
            is FragmentActivity -> {
                mDialogFragment.show(
                    (builder.context as FragmentActivity).supportFragmentManager,
                    TAG
                )
            }
            else -> {
                mDialog.show()
            }
        }
        return this
    }

    class Builder {
        var isFull: Boolean = false
            private set
        var url: String? = null
            private set
        var content: String? = null
            private set
        var title: CharSequence? = null
            private set
        var context: Any? = null
            private set

        /**
         * Checks in order: a context must be set, then a url or content, then a title when only
         * content is given. For example, a blank url, content "<p>x</p>" and a null title throws
         * "title can not null", while a set url with a null title passes.
         */
        fun build(): CommonBottomSheetWebDialog {
            if (this.context == null) {
                throw IllegalArgumentException("context is null")
            }
            if (url.isNullOrBlank() && content.isNullOrBlank()) {
                throw IllegalArgumentException("content or url can not null")
            }
            if (url.isNullOrBlank() && !content.isNullOrBlank() && title.isNullOrBlank()) {
                throw IllegalArgumentException("title can not null")
            }
            return CommonBottomSheetWebDialog(this)
        }

        fun setFragment(fragment: Fragment): Builder {
            this.context = fragment
            return this
        }

        fun setActivity(activity: FragmentActivity): Builder {
            this.context = activity
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setFull(full: Boolean): Builder {
            this.isFull = full
            return this
        }
    }

    /**
     * Fragment host. The two source constructors keep the source in the arguments, and the system
     * recreates the fragment through the no-arg constructor with those arguments restored, so
     * onCreate loads the source into the controller before any view exists.
     */
    class CustomBottomSheetDialogFragment() : BottomSheetDialogFragment() {

        private val controller = BottomSheetWebController(this)

        constructor(url: String) : this() {
            arguments = Bundle().apply { putString("url", url) }
        }

        constructor(html: String, title: String) : this() {
            arguments = Bundle().apply {
                putString("html", html)
                putString("title", title)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            arguments?.let {
                controller.loadUrl(it.getString("url"))
                controller.loadContent(it.getString("html"))
                controller.title = it.getString("title")
                controller.setFull(it.getBoolean("full"))
            }
        }

        /**
         * Uses the blurred style only when the fragment has a context; otherwise it falls back to
         * the default dialog.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return if (context == null) {
                super.onCreateDialog(savedInstanceState)
            } else {
                BottomSheetDialog(
                    requireContext(),
                    R.style.blur_bottom_sheet_dialog
                )
            }
        }

        /**
         * The controller is torn down before the fragment's own destroy runs.
         */
        override fun onDestroy() {
            controller.destroy()
            super.onDestroy()
        }

        override fun onPause() {
            controller.pause()
            super.onPause()
        }

        override fun onResume() {
            controller.resume()
            super.onResume()
        }

        /**
         * Runs after super.onStart, where DialogFragment shows its dialog, so the controller gets
         * the live dialog.
         */
        override fun onStart() {
            super.onStart()
            controller.start(requireActivity(), dialog)
        }

        override fun onStop() {
            super.onStop()
            controller.stop()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.dialog_bottom_sheet_layout, container, false)
        }

        /**
         * The controller binds to the inflated layout once the view exists.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            controller.initView(view, fragment = this)
        }

        fun setFull(full: Boolean) {
            arguments?.putBoolean("full", full)
            controller.setFull(full)
        }
    }

    /**
     * Plain dialog host. The activity is kept to inflate the layout and to match lifecycle
     * callbacks.
     */
    class CustomBottomSheetDialog private constructor(private val activity: FragmentActivity) :
        BottomSheetDialog(
            activity, R.style.blur_bottom_sheet_dialog
        ) {

        private val controller = BottomSheetWebController(dialog = this)

        constructor(activity: FragmentActivity, url: String) : this(activity) {
            controller.loadUrl(url)
        }

        constructor(activity: FragmentActivity, html: String, title: String) : this(activity) {
            controller.loadContent(html)
            controller.title = title
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Inflated with a null parent and set as the content view, and then the controller
            // binds to it.
            val view = View.inflate(activity, R.layout.dialog_bottom_sheet_layout, null).apply {
                setContentView(this)
            }
            controller.initView(view, activity)
            // Activity events are forwarded to the controller because a plain dialog has no
            // lifecycle of its own. Pause and resume match the activity by class simple name, so
            // any instance of the same activity class matches; destroy matches only this activity.
            activity.application.registerActivityLifecycleCallbacks(object :
                ActivityCallbackAdapter() {
                override fun onActivityDestroyed(activity: Activity) {
                    if (this@CustomBottomSheetDialog.activity === activity) {
                        // On destroy the controller is released and the callback unregisters
                        // itself, so it gets no more events after that.
                        controller.destroy()
                        this@CustomBottomSheetDialog.activity.application.unregisterActivityLifecycleCallbacks(
                            this
                        )
                        super.onActivityDestroyed(activity)
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (this@CustomBottomSheetDialog.activity.javaClass.simpleName == activity.javaClass.simpleName) {
                        super.onActivityPaused(activity)
                        controller.pause()
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (this@CustomBottomSheetDialog.activity.javaClass.simpleName == activity.javaClass.simpleName) {
                        super.onActivityResumed(activity)
                        controller.resume()
                    }
                }
            })
        }

        /**
         * start runs after super.onStart, so the dialog window is already set up when the
         * controller gets it.
         */
        override fun onStart() {
            super.onStart()
            controller.start(activity, this)
        }

        override fun onStop() {
            super.onStop()
            controller.stop()
        }

        fun setFull(full: Boolean) {
            controller.setFull(full)
        }
    }
}
