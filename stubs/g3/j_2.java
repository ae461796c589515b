// Stands for com.bumptech.glide.load.Key (glide).
package g3;

public interface j_2 extends com.bumptech.glide.load.Key {
}
