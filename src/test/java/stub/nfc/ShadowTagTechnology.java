package stub.nfc;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The framework's own connect / isConnected / close of a tag technology (NfcA ...), which talk to
 * the tag service behind the Tag (PassThroughTag), in place of Robolectric's default shadow that
 * only keeps a flag and leaves transceive refusing with "Call connect() first!".
 */
@Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
public class ShadowTagTechnology {
    @RealObject
    private Object realObject;

    @Implementation
    protected void connect() throws IOException {
        reflector(TechReflector.class, realObject).connect();
    }

    @Implementation
    protected boolean isConnected() {
        return reflector(TechReflector.class, realObject).isConnected();
    }

    @Implementation
    protected void close() throws IOException {
        reflector(TechReflector.class, realObject).close();
    }

    @ForType(className = "android.nfc.tech.BasicTagTechnology")
    interface TechReflector {
        @Direct
        void connect() throws IOException;

        @Direct
        boolean isConnected();

        @Direct
        void close() throws IOException;
    }
}
