/*
 * Cubic easing curves: easeInOut speeds up and then slows down around the midpoint, and easeOut
 * slows down toward begin plus change.
 */
package animation.easing;

public class CubicEasing implements Easing {

	@Override
	public double easeInOut(double time, double begin, double change,
			double duration) {
		double t;
		// At time = duration/2, t = 1, so the result is begin + change/2.
		t = time / (duration / 2);
		if (t < 1)
			return change / 2 * t * t * t + begin;
		t = t - 2;
		return change / 2 * (t * t * t + 2) + begin;
	}

	@Override
	public double easeOut(double time, double begin, double change,
			double duration) {
		double t;
		t = time / duration - 1;
		return change * (t * t * t + 1) + begin;
	}
}
