package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

import java.util.List;

/**
 * One row of a lexicon list: either a section header (id, title, icon of a lexicon group) or a
 * row of lexicons of that group. {@link LexiconItem} is the same row as the screens build it.
 */
public class LexiconSection {
    private int id;
    private String title;
    private String icon;
    private List<LexiconInfoBean.DataBean.LexiconListBean> lexicons;

    public LexiconSection() {
    }

    public LexiconSection(int id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    /** The lexicons of a row; null for a section header. */
    public List<LexiconInfoBean.DataBean.LexiconListBean> getLexicons() {
        return lexicons;
    }

    public void setLexicons(List<LexiconInfoBean.DataBean.LexiconListBean> lexicons) {
        this.lexicons = lexicons;
    }
}
