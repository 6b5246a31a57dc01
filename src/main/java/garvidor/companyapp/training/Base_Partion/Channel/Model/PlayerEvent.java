/*
 * A message from the voice player. Each factory sets the type and only the fields that type uses.
 * Every other field keeps its default: false, 0, or an empty icon. No field changes after the
 * event is built.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

/**
 * What the voice player behind Global.getPlayerProvider reports on EventBus: "player_prepare"
 * (loading or not), "player_info" (position and length in ms), "player_status_icon" ("icon_play"
 * while paused, "icon_pause" while playing) and "player_stoped".
 */
public class PlayerEvent {
    private final String type;
    private boolean prepareLoading;
    private long currentTime;
    private long totalTime;
    /**
     * Starts empty rather than null, so callers can call equals on it for any event.
     */
    private String icon = "";

    /**
     * Used for types that carry no payload, such as "player_stoped".
     */
    public PlayerEvent(String type) {
        this.type = type;
    }

    public static PlayerEvent prepare(boolean loading) {
        PlayerEvent event = new PlayerEvent("player_prepare");
        event.prepareLoading = loading;
        return event;
    }

    public static PlayerEvent info(long currentTime, long totalTime) {
        PlayerEvent event = new PlayerEvent("player_info");
        event.currentTime = currentTime;
        event.totalTime = totalTime;
        return event;
    }

    /**
     * The icon names the button that should be shown: a playing player shows pause, and a paused
     * one shows play. Act_ChannelSingle shows pause for any value other than "icon_play".
     */
    public static PlayerEvent statusIcon(boolean playing) {
        PlayerEvent event = new PlayerEvent("player_status_icon");
        event.icon = playing ? "icon_pause" : "icon_play";
        return event;
    }

    public String getType() {
        return type;
    }

    public boolean isPrepareLoading() {
        return prepareLoading;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getIcon() {
        return icon;
    }
}
