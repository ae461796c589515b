// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package Y0;

public interface w_2 {
    boolean a(String feature, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);

    boolean b(String feature, android.media.MediaCodecInfo.CodecCapabilities capabilities);

    int getCodecCount();

    android.media.MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();
}
