package app.main.module.question.view.entrance;

import com.cyvetix.youcaiwx.entity.question.Question_WhetherBean;

/**
 * Receives the bullet-comment switch read by BulletCheckPresenter; null when the server refused.
 */
public interface BulletCheckCallback {
    /**
     * Null means the server refused and no switch was read.
     */
    void onResult(Question_WhetherBean bean);
}
