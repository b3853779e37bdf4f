package com.velvivo.dtmednet.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.next.easynavigation.view.EasyNavigationBar;
import com.velvivo.dtmednet.AppStart;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Finding and tapping views for the message and account tests. */
final class Ui {

    private Ui() {
    }

    /** The first visible view below root showing exactly that text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The label's colour stands out from the middle of the box's background picture. */
    static void assertReadable(View box, TextView label) {
        Bitmap bg = ((BitmapDrawable) box.getBackground()).getBitmap();
        float behind = Color.luminance(bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2));
        assertTrue(label.getText() + " on its background", Math.abs(behind - Color.luminance(label.getCurrentTextColor())) > 0.3f);
    }

    static boolean shows(Activity screen, String text) {
        return Screens.texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** Waits until the screen shows the text, and gives the view showing it. */
    static TextView waitText(Activity screen, String text) {
        Screens.waitFor("\"" + text + "\" on " + screen.getClass().getSimpleName(),
                () -> withText(screen.getWindow().getDecorView(), text) != null);
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** The parent of a row's view that the list holds (a direct child of a RecyclerView). */
    static View row(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
            assertNotNull(v);
        }
        return v;
    }

    /**
     * Launches the app as a user who granted the permissions the main screen asks for at start (its
     * request would be the next started screen otherwise).
     */
    static Activity launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        return AppStart.launch();
    }

    /**
     * ButterKnife's click listeners ignore clicks until a message they post to the main looper has run;
     * Robolectric drops queued messages when a test ends, so a test ending right after such a click
     * would leave every later ButterKnife click ignored. Set it back before each test.
     */
    static void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The view of the main screen's page of that class (a tab's fragment). */
    static View page(Activity main, Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** Taps a tab of the main screen's bottom bar (0 Home, 1 Subscription, 3 Message, 4 Account). */
    static void tab(Activity main, int position) {
        EasyNavigationBar bar = main.findViewById(R.id.easyNavigationBar);
        ViewGroup tabs = (ViewGroup) bar.getChildAt(2);
        tabs.getChildAt(position).performClick();
        Screens.settle();
    }
}
