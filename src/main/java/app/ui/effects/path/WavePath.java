/*
 * Builds a closed Path once, at construction: its top edge lies at y 0 and its bottom edge is a
 * sine wave. The stroke width and offsets are only stored, for the code that draws the path.
 */
package app.ui.effects.path;

import android.graphics.Path;

public class WavePath {
    public Path path;
    public int width;
    public int amplitude;
    public float frequency;
    public float strokeWidth;
    public float offsetX;
    public float offsetY;

    public WavePath(int offsetX,
                    int offsetY,
                    int strokeWidth,
                    float widthCount,
                    float frequency,
                    int screenWidth,
                    int screenHeight,
                    int amplitude) {
        // The path spans twice widthCount screens, e.g. 1.5 and 1080 give 3240.
        this.width = (int) (2 * widthCount * screenWidth);
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.strokeWidth = strokeWidth;
        this.path = buildWavePath(width, screenHeight);
    }

    public final Path buildWavePath(int width, int height) {
        int step = WaveUtils.stepWidth(1.0f);
        // Clamped to 1 so the loop index always advances.
        if (step < 1) {
            step = 1;
        }
        // The peak height is scaled by frequency, e.g. 0.5 times 40 gives 20. The wave centres on
        // height minus this value, so its lowest point reaches exactly height.
        int amplitude = (int) (frequency * this.amplitude);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, height - amplitude);
        // two full sine periods across the width
        for (int i = step; i < width; i = i + step) {
            path.lineTo(i,
                    (float) (height - amplitude)
                    -
                    (float) amplitude * (float) Math.sin(4 * Math.PI * i / width));
        }
        path.lineTo(width, height - amplitude);
        path.lineTo(width, 0);
        path.close();
        return path;
    }
}
