package io.agora.karaoke_view_ex;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int currentLineHighlightedTextColor = 2130903185;
        public static int currentLineTextColor = 2130903186;
        public static int currentLineTextSize = 2130903187;
        public static int enableDragging = 2130903235;
        public static int enableLineWrap = 2130903236;
        public static int enableParticleEffect = 2130903237;
        public static int enablePreviousLines = 2130903238;
        public static int enableUpcomingLines = 2130903239;
        public static int hitScoreThreshold = 2130903287;
        public static int initialScore = 2130903307;
        public static int labelWhenNoLyrics = 2130903312;
        public static int lineSpacing = 2130903378;
        public static int movingPixelsPerMs = 2130903431;
        public static int offProgressTimeThreshold = 2130903439;
        public static int paddingTop = 2130903452;
        public static int pitchIndicatorColor = 2130903488;
        public static int pitchIndicatorRadius = 2130903489;
        public static int pitchStickHeight = 2130903490;
        public static int pitchStickHighlightedColor = 2130903491;
        public static int preludeEndPositionIndicatorColor = 2130903498;
        public static int preludeEndPositionIndicatorPaddingTop = 2130903499;
        public static int preludeEndPositionIndicatorRadius = 2130903500;
        public static int previousLineTextColor = 2130903502;
        public static int startPointHorizontalBias = 2130903564;
        public static int textGravity = 2130903599;
        public static int textSize = 2130903605;
        public static int upcomingLineTextColor = 2130903668;

        private attr() {
        }
    }

    public static final class color {
        public static int default_popular_color = 2131034165;
        public static int highlighted_text_color = 2131034177;
        public static int leading_lines_color = 2131034203;
        public static int local_pitch_indicator_color = 2131034205;
        public static int local_pitch_indicator_emitter_color = 2131034206;
        public static int overpast_wall_end_color = 2131034223;
        public static int overpast_wall_start_color = 2131034224;
        public static int pitch_stick_highlighted_color = 2131034228;
        public static int previous_text_color = 2131034229;
        public static int upcoming_text_color = 2131034330;

        private color() {
        }
    }

    public static final class dimen {
        public static int current_text_size = 2131099736;
        public static int line_spacing = 2131099788;
        public static int local_pitch_indicator_radius = 2131099789;
        public static int normal_text_size = 2131099791;
        public static int padding_top = 2131099807;
        public static int pitch_stick_height = 2131099808;
        public static int start_of_verse_indicator_padding_top = 2131099809;
        public static int start_of_verse_indicator_radius = 2131099810;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int star1 = 2131165430;
        public static int star2 = 2131165431;
        public static int star3 = 2131165432;
        public static int star4 = 2131165433;
        public static int star5 = 2131165434;
        public static int star6 = 2131165435;
        public static int star7 = 2131165436;
        public static int star8 = 2131165437;

        private drawable() {
        }
    }

    public static final class id {
        public static int center = 2131230846;
        public static int left = 2131231000;
        public static int right = 2131231096;

        private id() {
        }
    }

    public static final class string {
        public static int no_lyrics_label = 2131689636;

        private string() {
        }
    }

    public static final class styleable {
        public static int LyricsView_currentLineHighlightedTextColor = 0;
        public static int LyricsView_currentLineTextColor = 1;
        public static int LyricsView_currentLineTextSize = 2;
        public static int LyricsView_enableDragging = 3;
        public static int LyricsView_enableLineWrap = 4;
        public static int LyricsView_enablePreviousLines = 5;
        public static int LyricsView_enableUpcomingLines = 6;
        public static int LyricsView_labelWhenNoLyrics = 7;
        public static int LyricsView_lineSpacing = 8;
        public static int LyricsView_paddingTop = 9;
        public static int LyricsView_preludeEndPositionIndicatorColor = 10;
        public static int LyricsView_preludeEndPositionIndicatorPaddingTop = 11;
        public static int LyricsView_preludeEndPositionIndicatorRadius = 12;
        public static int LyricsView_previousLineTextColor = 13;
        public static int LyricsView_textGravity = 14;
        public static int LyricsView_textSize = 15;
        public static int LyricsView_upcomingLineTextColor = 16;
        public static int[] LyricsView = {R.attr.currentLineHighlightedTextColor, R.attr.currentLineTextColor, R.attr.currentLineTextSize, R.attr.enableDragging, R.attr.enableLineWrap, R.attr.enablePreviousLines, R.attr.enableUpcomingLines, R.attr.labelWhenNoLyrics, R.attr.lineSpacing, R.attr.paddingTop, R.attr.preludeEndPositionIndicatorColor, R.attr.preludeEndPositionIndicatorPaddingTop, R.attr.preludeEndPositionIndicatorRadius, R.attr.previousLineTextColor, R.attr.textGravity, R.attr.textSize, R.attr.upcomingLineTextColor};
        public static int ScoringView_enableParticleEffect = 0;
        public static int ScoringView_hitScoreThreshold = 1;
        public static int ScoringView_initialScore = 2;
        public static int ScoringView_movingPixelsPerMs = 3;
        public static int ScoringView_offProgressTimeThreshold = 4;
        public static int ScoringView_pitchIndicatorColor = 5;
        public static int ScoringView_pitchIndicatorRadius = 6;
        public static int ScoringView_pitchStickHeight = 7;
        public static int ScoringView_pitchStickHighlightedColor = 8;
        public static int ScoringView_startPointHorizontalBias = 9;
        public static int[] ScoringView = {R.attr.enableParticleEffect, R.attr.hitScoreThreshold, R.attr.initialScore, R.attr.movingPixelsPerMs, R.attr.offProgressTimeThreshold, R.attr.pitchIndicatorColor, R.attr.pitchIndicatorRadius, R.attr.pitchStickHeight, R.attr.pitchStickHighlightedColor, R.attr.startPointHorizontalBias};

        private styleable() {
        }
    }
}
