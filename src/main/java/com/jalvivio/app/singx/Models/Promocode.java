/*
 * Describes a nested tree of text: a referral banner with a summary, a code label and a popup,
 * whose title and description sit beside an options group of three entries, each a message and a
 * title.
 */
package com.jalvivio.app.singx.Models;

public class Promocode {

    private ReferalBannerBean referal_banner;

    public static class ReferalBannerBean {

        private String summary;
        private String codeLabel;
        private PopupBean popup;

        public static class PopupBean {

            private OptionsBean options;
            private String desc;
            private String title;

            /**
             * The three option classes share the same two fields but are separate types, so each
             * can change without affecting the others.
             */
            public static class OptionsBean {

                private FacebookBean facebook;
                private WhatsappBean whatsapp;
                private EmailBean email;

                public static class FacebookBean {

                    private String message;
                    private String title;
                }

                public static class WhatsappBean {

                    private String message;
                    private String title;
                }

                public static class EmailBean {

                    private String message;
                    private String title;
                }
            }
        }
    }
}
