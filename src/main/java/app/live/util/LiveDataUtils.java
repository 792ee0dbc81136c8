/*
 * Sets a MutableLiveData value from any thread. setValueSafely ignores a null target and sets the
 * value directly when already on the main thread. Otherwise postToMain wraps the value in a
 * SetValueRunnable and posts it to a main-looper handler, so setValue always runs on the main
 * thread.
 */
package app.live.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class LiveDataUtils {

    /**
     * Created lazily on the first off-main post and reused after that.
     */
    private static Handler mainHandler;

    public static <T> void setValueSafely (MutableLiveData<T> liveData, T value){
        // 如果数据源为空，直接返回
        if (liveData == null){
            return;
        }
        // 如果当前线程是主线程，直接更新数据
        if (Thread.currentThread() == Looper.getMainLooper().getThread()){
            liveData.setValue(value);
        }else {
            // 如果是子线程，切换到主线程再更新数据
            postToMain(liveData, value);
        }
    }

    public static <T> void postToMain (MutableLiveData<T> liveData, T value){
        if (mainHandler == null){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Unlike setValueSafely, there is no null check here, so liveData must be non-null or run
        // fails later on the main thread.
        mainHandler.post(SetValueRunnable.of(liveData, value));
    }


    private static class SetValueRunnable<T> implements Runnable{
        private final MutableLiveData<T> liveData;
        private final T value;

        private SetValueRunnable(@NonNull MutableLiveData<T> liveData, T value) {
            this.liveData = liveData;
            this.value = value;
        }

        public static <T> SetValueRunnable<T> of(@NonNull MutableLiveData<T> liveData, T value){
            return new SetValueRunnable<>(liveData, value);
        }


        @Override
        public void run() {
            liveData.setValue(value);
        }
    }
}
