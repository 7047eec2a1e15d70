/*
 * Two display sizes for a view: small and full.
 */
package app.ui.popup.note;

public enum ViewSize {
    Small,
    Full
}
