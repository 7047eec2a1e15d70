package app.plan.view.course;

import com.cyvetix.youcaiwx.entity.complain.ComPlainPurchaseBran;

/**
 * A plan-wizard screen that asks whether the course is bought (PurchaseCoursePresenter).
 */
public interface PurchaseCourseView {
    /**
     * Receives whether the course is bought.
     */
    void getIpurchaseView(ComPlainPurchaseBran comPlainPurchaseBran);
}
