// Stand-in for Minecraft 1.12.2's command manager: runs the command a line names, with the rest as
// arguments. Permission levels are not checked (a permission plugin's work).
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandHandler {
    private final Map<String, ICommand> commands = new HashMap<>();
    private final MinecraftServer server;

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public void registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
        // Unlike the game, where an alias may replace another command's alias but never a
        // command's own name, putIfAbsent here keeps whichever command claimed the alias first.
        for (String alias : command.func_71514_a()) {
            commands.putIfAbsent(alias, command);
        }
    }

    public ICommand getCommand(String name) {
        return commands.get(name);
    }

    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        String[] words = line.split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command: " + line));
            return 0;
        }
        try {
            command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentString(e.getMessage()));
        } catch (RuntimeException e) {
            sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command"));
            e.printStackTrace(System.out);
        }
        return 0;
    }
}
