// Stand-in for Glide's CenterCrop.
package imageloader.load.resource.bitmap;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Scales a loaded image to fill its target and crops what overflows: Glide's CenterCrop.
 */
public class CenterCropTransform extends CenterCrop {
}
