/*
 * Checks InputContentCompat under Robolectric. It builds one from a content URI, a description and
 * a link URI and reads each back. It unwraps the result to the platform InputContentInfo, then
 * wraps a platform object and null.
 */
package app.input.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** InputContentCompat's public calls. */
@RunWith(RobolectricTestRunner.class)
public class InputContentCompatTest {

    private final Uri content = Uri.parse("content://com.example/image.png");
    private final ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
    private final Uri link = Uri.parse("https://example.com/image");

    @Test
    public void buildsReadsBackAndUnwrapsPlatformInfo() {
        InputContentCompat compat = new InputContentCompat(content, description, link);
        assertEquals(content, compat.getContentUri());
        // assertSame demands the very description object that was passed in, while the URIs are
        // only compared with equals.
        assertSame(description, compat.getDescription());
        assertEquals(link, compat.getLinkUri());
        // requestPermission is only checked not to throw.
        compat.requestPermission();

        // The cast expects unwrap to return a platform InputContentInfo, and wrapping that again
        // must unwrap to the same instance.
        InputContentInfo info = (InputContentInfo) compat.unwrap();
        assertEquals(content, info.getContentUri());
        assertSame(info, InputContentCompat.wrap(info).unwrap());
    }

    @Test
    public void wrapsPlatformInfoAndNull() {
        InputContentCompat wrapped = InputContentCompat.wrap(new InputContentInfo(content, description, null));
        assertEquals(content, wrapped.getContentUri());
        assertSame(description, wrapped.getDescription());
        assertNull(wrapped.getLinkUri());
        // wrap(null) must give null rather than a wrapper.
        assertNull(InputContentCompat.wrap(null));
    }
}
