package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.client.ytkorean.user_welfare.R;

import java.util.List;

/**
 * The users who already received the welfare material: name and what they received.
 */
public class ReceiveAdapter extends BaseQuickAdapter<ReceiveDataResult.User, BaseViewHolder> {

    public ReceiveAdapter(List<ReceiveDataResult.User> data) {
        super(R.layout.item_welfare_receive, data);
    }

    /** Replaces the rows. */
    public void setData(List<ReceiveDataResult.User> users) {
        setList(users);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceiveDataResult.User item) {
        holder.setText(R.id.tv_receive_name, item.getNickName());
        holder.setText(R.id.tv_receive_content, item.getContent());
    }
}
