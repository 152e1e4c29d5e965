/*
 * Sends a list of chat lines to players a page at a time and keeps track of each player's current
 * page. The builder stores every pagination in a static map under its UUID, so
 * getPaginationFromUUID can find it again for sendNextPage and sendPreviousPage. Those two go
 * through turn, which moves the player's page and resends it with sendPage. Both sendTo and turn
 * store the player's page before sendPage reads it, so sendPage always finds an entry.
 */
package fr.lorlanex.pixelevent.pagination;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

/**
 * Lines sent in pages, each page with a clickable previous/next line running
 * "/pixeleventcallback <uuid> <player> previous|next". Every pagination built is kept under its
 * UUID, and each player reading it has a page of its own.
 */
public class PaginationApi {

    /**
     * Shared by all paginations: build puts each one here and getPaginationFromUUID reads it back.
     */
    private static final HashMap<UUID, PaginationApi> paginations = new HashMap<>();

    private final UUID uuid;
    private final ITextComponent title;
    private final List<ITextComponent> texts;
    private final int linesPerPage;
    /**
     * Zero-based page per player, keyed by the player's persistent UUID rather than by the player
     * object.
     */
    private final HashMap<UUID, Integer> pages = new HashMap<>();

    private PaginationApi(UUID uuid, ITextComponent title, List<ITextComponent> texts, int linesPerPage) {
        this.uuid = uuid;
        this.title = title;
        this.texts = texts;
        this.linesPerPage = linesPerPage;
    }

    /**
     * Returns null when no pagination was built with that UUID.
     */
    public static PaginationApi getPaginationFromUUID(UUID uuid) {
        return paginations.get(uuid);
    }

    public void sendTo(EntityPlayerMP player) {
        // Restarts the player at the first page, even if they had turned pages before.
        pages.put(player.getPersistentID(), 0);
        sendPage(player);
    }

    public void sendTo(List<EntityPlayerMP> players) {
        players.forEach(this::sendTo);
    }

    public static void sendNextPage(EntityPlayerMP player, PaginationApi pagination) {
        pagination.turn(player, 1);
    }

    public static void sendPreviousPage(EntityPlayerMP player, PaginationApi pagination) {
        pagination.turn(player, -1);
    }

    private int pageCount() {
        // Ceiling division with a floor of one page: 12 lines at 5 per page gives (12 + 4) / 5 =
        // 3, and an empty list still shows page 1/1.
        return Math.max(1, (texts.size() + linesPerPage - 1) / linesPerPage);
    }

    /** Moves the player's page by step, staying within the first and last pages. */
    private void turn(EntityPlayerMP player, int step) {
        // A player with no entry counts as page 0, so a first next goes to page 1.
        int page = pages.getOrDefault(player.getPersistentID(), 0) + step;
        // Clamped to 0..pageCount()-1: next on the last of 3 pages computes 3 and stores 2, so the
        // same page is sent again.
        pages.put(player.getPersistentID(), Math.max(0, Math.min(pageCount() - 1, page)));
        sendPage(player);
    }

    private void sendPage(EntityPlayerMP player) {
        int page = pages.get(player.getPersistentID());
        player.func_145747_a(title);
        // Page index 2 of 12 lines at 5 per page covers indices 10 to min(12, 15) = 12, so the
        // last page may be short.
        for (ITextComponent line : texts.subList(page * linesPerPage, Math.min(texts.size(), (page + 1) * linesPerPage))) {
            player.func_145747_a(line);
        }
        // The trailing space lets each button append just its direction. The name here is the game
        // name, while pages are keyed by UUID.
        String callback = "/pixeleventcallback " + uuid + " " + player.func_70005_c_() + " ";
        ITextComponent previous = new TextComponentString(TextFormatting.GOLD + "\u00ab Previous");
        previous.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, callback + "previous"));
        ITextComponent next = new TextComponentString(TextFormatting.GOLD + "Next \u00bb");
        next.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, callback + "next"));
        // Previous, the counter with the 1-based page number, and next go out as one chat line.
        player.func_145747_a(previous
                .func_150257_a(new TextComponentString(TextFormatting.YELLOW + " Page " + (page + 1) + "/" + pageCount() + " "))
                .func_150257_a(next));
    }

    public static class PaginationBuilder {
        private final UUID uuid;
        private ITextComponent title;
        private List<ITextComponent> texts;
        private int linesPerPage;

        public PaginationBuilder(UUID uuid) {
            this.uuid = uuid;
        }

        public PaginationBuilder setTitle(ITextComponent title) {
            this.title = title;
            return this;
        }

        public PaginationBuilder setTexts(List<ITextComponent> texts) {
            this.texts = texts;
            return this;
        }

        public PaginationBuilder setLinesPerPage(int linesPerPage) {
            this.linesPerPage = linesPerPage;
            return this;
        }

        /**
         * Registers the pagination under the builder's UUID, so building twice with one UUID
         * replaces the earlier pagination and its per-player pages.
         */
        public PaginationApi build() {
            PaginationApi pagination = new PaginationApi(uuid, title, texts, linesPerPage);
            paginations.put(uuid, pagination);
            return pagination;
        }
    }
}
