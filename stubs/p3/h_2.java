// Stands for com.bumptech.glide.load.resource.bitmap.CenterCrop (glide).
package p3;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class h_2 extends CenterCrop {
}
