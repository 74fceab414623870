package state;

public interface LoadState extends refresh.LoadState {
}
