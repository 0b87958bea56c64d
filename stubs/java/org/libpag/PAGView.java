// Stand-in for Tencent's libpag org.libpag.PAGView (no registry serves libpag): a plain view that
// "plays" a PAGFile without drawing it. play() reports the run to the listeners on the main
// Looper: start, then (for a finite repeat count) one repeat per extra run and the end; a repeat
// count of 0 loops without end, so no end is reported. Only the members the project calls.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PAGFile composition;
    private int repeatCount = 1;

    public PAGView(Context context) {
        super(context);
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    /** How many times play() runs the animation; 0 loops without end. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount < 0 ? 0 : repeatCount;
    }

    public void play() {
        final int runs = repeatCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PAGViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationStart(PAGView.this);
                }
                if (runs == 0) {
                    return;
                }
                for (int i = 1; i < runs; i++) {
                    for (PAGViewListener listener : new ArrayList<>(listeners)) {
                        listener.onAnimationRepeat(PAGView.this);
                    }
                }
                for (PAGViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationEnd(PAGView.this);
                }
            }
        });
    }
}
