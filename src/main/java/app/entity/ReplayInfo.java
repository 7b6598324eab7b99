package app.entity;

/** What the replay controls show of the writing being replayed. */
public class ReplayInfo {
    public String author;
}
