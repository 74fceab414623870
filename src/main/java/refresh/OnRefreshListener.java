package refresh;

public interface OnRefreshListener extends listener.OnRefreshListener {
}
