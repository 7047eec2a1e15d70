/*
 * Maps elapsed time over a duration to a value moving from begin by change.
 */
package animation.easing;

public interface Easing {

	public double easeInOut(double time, double begin, double change,
			double duration);

	public double easeOut(double time, double begin, double change,
			double duration);
}
