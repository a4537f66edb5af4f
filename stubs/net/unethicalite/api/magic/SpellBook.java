// Stand-in for the client's API, not the real client: the spells the plug-in casts.
package net.unethicalite.api.magic;

public final class SpellBook {
    private SpellBook() {
    }

    public enum Standard implements Spell {
        LOW_LEVEL_ALCHEMY(21),
        CAMELOT_TELEPORT(45),
        HIGH_LEVEL_ALCHEMY(55);

        private final int level;

        Standard(int level) {
            this.level = level;
        }

        @Override
        public int getLevel() {
            return level;
        }
    }

    public enum Lunar implements Spell {
        MAGIC_IMBUE(82);

        private final int level;

        Lunar(int level) {
            this.level = level;
        }

        @Override
        public int getLevel() {
            return level;
        }
    }
}
