package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

/**
 * Posted when a lexicon was picked in the lexicon chooser dialog; carries the picked lexicon.
 */
public class LexiconSelectEvent {
    private final LexiconInfoBean.DataBean.LexiconListBean lexicon;

    public LexiconSelectEvent(LexiconInfoBean.DataBean.LexiconListBean lexicon) {
        this.lexicon = lexicon;
    }

    public LexiconInfoBean.DataBean.LexiconListBean getLexicon() {
        return lexicon;
    }
}
