/*
 * Footer in SCROLL mode that shows either a progress bar or a bottom line with a hint text.
 * getView inflates auto_footer and starts in the loading state. showLoading and hideLoading then
 * switch between the two states. Of the AbstractFooter hooks, only onDragStateChanged does
 * anything: it shows or hides the moved view.
 */
package app.refresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lib.fastkit.R;
import com.lib.fastkit.ui.view.springview.widget.SpringView;

public class AutoFooter extends AbstractFooter {

    public View rootView;
    public ProgressBar loadingBar;
    public TextView bottomText;
    public View bottomLine;
    /**
     * Mirrors the state last applied by setLoadingVisible, including the true set in getView.
     */
    public boolean loadingShown;

    public String hintText;

    public AutoFooter() {
        // The default hint text is "我是有底线的".
        this("我是有底线的");
    }

    /**
     * The bar and the bottom line are always shown one at a time. Calling this before getView() fails,
     * because the views are still null.
     */
    public final void setLoadingVisible(boolean isVisible) {
        loadingShown = isVisible;
        loadingBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    public boolean isLoadingShown() {
        return loadingShown;
    }

    public void hideLoading() {
        setLoadingVisible(false);
    }

    public void showLoading() {
        setLoadingVisible(true);
    }

    public AutoFooter(String hintText) {
        // The ratio stays at the inherited 2.0; only the mode changes.
        setMode(SpringView.Type.SCROLL);
        this.hintText = hintText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.auto_footer, parent, false);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.progress_auto);
        bottomLine = rootView.findViewById(R.id.lay_auto_bottom_line);
        bottomText = (TextView) rootView.findViewById(R.id.text_bottom);
        // The hint is applied only when the view is inflated, so changing hintText afterwards does
        // not update the shown text.
        bottomText.setText(hintText);
        // Every newly inflated footer starts with the bar visible and the bottom line hidden.
        setLoadingVisible(true);
        return rootView;
    }

    @Override
    public void onDragStateChanged(View moveView, boolean enable) {
        // The moved view is shown while the flag is true and removed from layout (GONE) while it
        // is false.
        moveView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingStart() {
    }

    @Override
    public void onDragProgress(View moveView, int progress) {
    }

    @Override
    public void onLoadingEnd() {
    }

}
