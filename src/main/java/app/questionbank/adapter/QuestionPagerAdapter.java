/*
 * Supplies one fragment per topic to a ViewPager. When pageType is 13 or 16, each topic decides
 * its own fragment: topic type "1" gives a choice fragment and anything else gives a discussion
 * fragment; that topic's is_question is also saved to preferences. For other page types,
 * subjectType "discuss" gives discussion fragments and anything else gives choice fragments. Every
 * fragment receives the position, subjectType, topic count and pageType, and then
 * setQuestionIndex.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import app.common.core.util.prefs.PreferenceHelper;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsBean;
import com.cyvetix.youcaiwx.module.questionbank.fragment.QuestionChoiceItemFragment;
import com.cyvetix.youcaiwx.module.questionbank.fragment.QuestionDiscussItemFragment;

import java.util.ArrayList;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Overwritten on each getItem call in the 13/16 branch, so it reflects the last page created.
     */
    public int isQuestion;
    public Context context;
    public String subjectType;
    public int pageType;
    public ArrayList<DoProblemsBean.DataBean.TopicsBean> topics;

    public QuestionPagerAdapter(FragmentManager fm, String subjectType,
                                ArrayList<DoProblemsBean.DataBean.TopicsBean> topics, int pageType,Context context) {
        super(fm);
        this.subjectType = subjectType;
        this.topics = topics;
        this.pageType = pageType;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null topic list gives an empty pager.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Fragment getItem(int position) {

        if (pageType == 13 || pageType == 16) {
            String questionType = topics.get(position).getTopicType();
            isQuestion = topics.get(position).getIs_question();
            String tems = "" + isQuestion;
            // The value is stored as a string. FragmentStatePagerAdapter also creates neighbouring
            // pages in advance, so the stored value belongs to the last page built, not
            // necessarily the one on screen.
            PreferenceHelper.getInstance(context).put("is_question",""+isQuestion);

            // String.valueOf(1) is "1", so only topic type "1" is treated as a choice question.
            if (TextUtils.equals(questionType, String.valueOf(1))) {
                QuestionChoiceItemFragment choiceFragment = new QuestionChoiceItemFragment(position, subjectType,topics.size(), pageType);
                choiceFragment.setQuestionIndex(position);
                return choiceFragment;
            } else {
                QuestionDiscussItemFragment discussFragment = new QuestionDiscussItemFragment(position, subjectType,topics.size(), pageType);
                discussFragment.setQuestionIndex(position);
                return discussFragment;
            }
        } else {
            // Outside page types 13 and 16, the subject type decides for all pages, whatever each
            // topic's type.
            if (TextUtils.equals(subjectType, "discuss")) {
                QuestionDiscussItemFragment fragment = new QuestionDiscussItemFragment(position, subjectType, topics.size(), pageType);
                fragment.setQuestionIndex(position);
                return fragment;
            } else {
                QuestionChoiceItemFragment fragment = new QuestionChoiceItemFragment(position, subjectType, topics.size(), pageType);
                fragment.setQuestionIndex(position);
                return fragment;
            }
        }
    }
}
