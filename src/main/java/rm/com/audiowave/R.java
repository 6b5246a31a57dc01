package rm.com.audiowave;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int animateExpansion = 0x7f040037;
        public static final int chunkHeight = 0x7f0400de;
        public static final int chunkRadius = 0x7f0400df;
        public static final int chunkSpacing = 0x7f0400e0;
        public static final int chunkWidth = 0x7f0400e1;
        public static final int minChunkHeight = 0x7f040391;
        public static final int progress = 0x7f0403f0;
        public static final int touchable = 0x7f040565;
        public static final int waveColor = 0x7f0405ac;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AudioWaveView = {
                0x7f040037, 0x7f0400de, 0x7f0400df, 0x7f0400e0,
                0x7f0400e1, 0x7f040391, 0x7f0403f0, 0x7f040565,
                0x7f0405ac
        };
        public static final int AudioWaveView_animateExpansion = 0;
        public static final int AudioWaveView_chunkHeight = 1;
        public static final int AudioWaveView_chunkRadius = 2;
        public static final int AudioWaveView_chunkSpacing = 3;
        public static final int AudioWaveView_chunkWidth = 4;
        public static final int AudioWaveView_minChunkHeight = 5;
        public static final int AudioWaveView_progress = 6;
        public static final int AudioWaveView_touchable = 7;
        public static final int AudioWaveView_waveColor = 8;
    }
}
