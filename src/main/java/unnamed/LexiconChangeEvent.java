package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

/**
 * Posted when the user's study lexicon changed; carries the new lexicon.
 */
public class LexiconChangeEvent {
    private final LexiconInfoBean.DataBean.LexiconListBean lexicon;

    public LexiconChangeEvent(LexiconInfoBean.DataBean.LexiconListBean lexicon) {
        this.lexicon = lexicon;
    }

    public LexiconInfoBean.DataBean.LexiconListBean getLexicon() {
        return lexicon;
    }
}
