package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

import java.util.List;

/**
 * A row of the lexicon choice lists, as ChooseLexiconActivity and LexiconChooseActivity build it:
 * a header (id, title, icon) or a row holding lexicons. It is the adapter's LexiconSection.
 */
public class LexiconItem extends LexiconSection {

    public LexiconItem() {
    }

    public LexiconItem(int id, String title, String icon) {
        super(id, title, icon);
    }

    public List<LexiconInfoBean.DataBean.LexiconListBean> getLexiconList() {
        return getLexicons();
    }

    public void setLexiconList(List<LexiconInfoBean.DataBean.LexiconListBean> lexiconList) {
        setLexicons(lexiconList);
    }
}
