package masks;

/**
 * Second input of the skin colour filter; see imaging.MaskSource.
 */
public class MaskSource extends imaging.MaskSource {
}
