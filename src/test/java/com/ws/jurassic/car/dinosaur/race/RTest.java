/*
 * Robolectric tests check that the generated R constants agree with the packaged resources. Every
 * field resolves to a resource of matching type and name, drawables load, and the layouts together
 * supply every id. The Unity theme hides the title and runs fullscreen, and a few values and the
 * file_paths XML hold expected content. Each test reads through one shared application Context and
 * its Resources.
 */
package com.ws.jurassic.car.dinosaur.race;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.*;
import android.view.*;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        // getClasses yields the nested resource classes, so R.drawable's fields must each report
        // the type name "drawable".
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Dots in resource names become underscores in field names, so an entry "a.b" must
                // match field a_b.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void appLoads() {
        assertEquals("com.ws.jurassic.car.dinosaur.race", context.getPackageName());
        assertEquals("Race", context.getApplicationInfo().loadLabel(context.getPackageManager()));
        assertEquals(R.drawable.app_icon, context.getApplicationInfo().icon);
    }

    @Test
    public void texts() {
        assertEquals(context.getPackageName(), res.getString(R.string.package_name));
    }

    @Test
    public void settingsValues() {
        assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking) && res.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertEquals(8487000, res.getInteger(R.integer.google_play_services_version));
    }

    @Test
    public void drawables() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // Each drawable is loaded with a null theme, and the test fails only if a load throws.
            res.getDrawable(field.getInt(null), null);
        }
    }

    @Test
    public void layouts() throws Exception {
        // All layouts are inflated into one root, so the id loop below searches a single tree
        // holding every layout's views.
        ViewGroup root = new GridLayout(context);
        for (Field field : R.layout.class.getFields()) {
            LayoutInflater.from(context).inflate(field.getInt(null), root);
        }
        for (Field field : R.id.class.getFields()) {
            assertNotNull(root.findViewById(field.getInt(null)));
        }
        assertTrue(root.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        assertTrue(root.findViewById(R.id.unityAdsVideoTimeLeftText) instanceof TextView);
    }

    @Test
    public void themes() {
        context.setTheme(R.style.UnityThemeSelector);
        // Array order sets the indexes read below: 0 is windowNoTitle and 1 is windowFullscreen,
        // and the false defaults make a missing attribute fail.
        TypedArray values = context.obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
        assertTrue(values.getBoolean(0, false) && values.getBoolean(1, false));
    }

    @Test
    public void filePaths() throws Exception {
        XmlResourceParser parser = res.getXml(R.xml.file_paths);
        // After the first event, the next tag must be "paths" and the tag after it must carry path
        // ".".
        parser.next();
        parser.nextTag();
        assertEquals("paths", parser.getName());
        parser.nextTag();
        assertEquals(".", parser.getAttributeValue(null, "path"));
    }
}
