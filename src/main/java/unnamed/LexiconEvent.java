package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

/**
 * The word radio's lexicon was changed to this one (AppDataHolder.UserInfo.radioLexicon is
 * already set when it is posted).
 */
public class LexiconEvent {

    private final LexiconInfoBean.DataBean.LexiconListBean lexicon;

    public LexiconEvent(LexiconInfoBean.DataBean.LexiconListBean lexicon) {
        this.lexicon = lexicon;
    }

    public LexiconInfoBean.DataBean.LexiconListBean getLexicon() {
        return lexicon;
    }
}
