{
  "isfirst": "false",
  "isservice": "false",
  "isstart": "false",
  "data": [
    {"Name": "Photo Collage", "Icon": "{{server}}/icons/collage.png", "Link": "https://play.google.com/store/apps/details?id=example.collage"},
    {"Name": "Baby Story", "Icon": "{{server}}/icons/story.png", "Link": "https://play.google.com/store/apps/details?id=example.babystory"},
    {"Name": "Baby Video Maker", "Icon": "{{server}}/icons/self.png", "Link": "https://play.google.com/store/apps/details?id=com.bravavio"},
    {"Name": "Frame Editor", "Icon": "{{server}}/icons/frames.png", "Link": "https://play.google.com/store/apps/details?id=example.frames"}
  ]
}
